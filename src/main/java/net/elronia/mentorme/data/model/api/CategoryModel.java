package net.elronia.mentorme.data.model.api;

/**
 * Article category. isSelected is kept on the client only, for the category pickers.
 */
public class CategoryModel {
    public int id;
    public String categoryName;
    /**
     * Not part of the JSON, so every freshly parsed category starts unselected.
     */
    public boolean isSelected;
}
