/*
 * Holds one verse row; entries built by loadIndex set only id and title, leaving text null.
 */
package privaza.rigvedainhindi;

public class Verse {
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getText() {
		return text;
	}
	
	int id;
	String title, text;
}//end of class.
