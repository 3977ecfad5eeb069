package net.elronia.mentorme.data.model.api;

/**
 * Raffle entry of an event.
 */
public class RaffleModel {
    public String referenceCode;
    /** "yes" when this entry won. */
    public String isWinner;
}
