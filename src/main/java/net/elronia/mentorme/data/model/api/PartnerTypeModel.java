package net.elronia.mentorme.data.model.api;

import java.util.List;

/**
 * Partner tier with its partners; the partner screen expects the tiers in the order platinum,
 * gold, silver, bronze, media.
 */
public class PartnerTypeModel {
    /**
     * Null, not empty, when the JSON has no partners key.
     */
    public List<PartnersModel> partners;
}
