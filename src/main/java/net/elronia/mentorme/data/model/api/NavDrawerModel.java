package net.elronia.mentorme.data.model.api;

/**
 * Navigation drawer entry; id is the key the activities switch on, item the label.
 */
public class NavDrawerModel {
    /**
     * Activities switch on this id, so two entries sharing a value would act the same.
     */
    public int id;
    public String item;
}
