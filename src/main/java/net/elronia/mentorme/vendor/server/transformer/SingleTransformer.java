package net.elronia.mentorme.vendor.server.transformer;

/**
 * Reply that carries one model in data. A QR scan at an event also tells the scan count and
 * whether it won a raffle entry.
 */
public class SingleTransformer<T> extends BaseTransformer {

    public T data;

    /**
     * When the reply carries none of these, they keep the Java defaults: false, null and 0.
     */
    public boolean winRaffle;
    public String raffleReferenceCode;
    public int totalScanned;
    public int totalExhibitors;
}
