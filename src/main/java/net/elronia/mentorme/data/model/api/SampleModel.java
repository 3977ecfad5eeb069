package net.elronia.mentorme.data.model.api;

/**
 * Placeholder item for the sample list adapters.
 */
public class SampleModel {
    /**
     * Only an id, enough to tell placeholder rows apart.
     */
    public int id;
}
