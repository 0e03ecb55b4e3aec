/*
 * Holds one message row: its id, subcategory id, text, and integer favorite and removed flags. The
 * constructor takes them in the order id, subcategory, text, favorite, removed.
 */
package com.obreno.tanzemanbar;

public class SMS {
	int id ,fav , remove;
	String subcatid , text;
	
	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}
	
	public String getSubcat() {
		return subcatid;
	}

	public void setSubcat(String subcatid) {
		this.subcatid = subcatid;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	public int getFav() {
		return fav;
	}

	public void setFav(int fav) {
		this.fav = fav;
	}
	public int getRemove() {
		return remove;
	}

	public void setRemove(int remove) {
		this.remove = remove;
	}
	
	public SMS(int id, String subcatid, String txt , int fav , int remove) {
		super();
		this.id = id;
		this.subcatid = subcatid;
		this.text = txt;
		this.fav = fav;
		this.remove = remove;
	}

}
