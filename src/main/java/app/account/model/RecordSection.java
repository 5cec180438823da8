/*
 * Groups RecordItems under a title and subtitle with a count and a selected flag; the constructor
 * fills all but the flag, and every field can be changed afterwards.
 */
package app.account.model;

import java.util.ArrayList;

public class RecordSection {
    /**
     * Stored as given and never derived from items, so it can differ from items.size() unless the
     * caller keeps them in step.
     */
    private int count;
    private String title;
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    private ArrayList<RecordItem> items;

    public RecordSection(int count, String title, String subtitle, ArrayList<RecordItem> items) {
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        // Keeps the caller's list by reference, so later changes to that list show through
        // getItems.
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }


    private boolean selected;

    public boolean isSelected() {

        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<RecordItem> getItems() {
        return items;
    }

    public void setSubtitle(String subtitle) {

        this.subtitle = subtitle;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<RecordItem> items) {

        this.items = items;
    }
}
