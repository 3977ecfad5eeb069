package net.elronia.mentorme.data.model.api;

import java.io.Serializable;

/**
 * Counters of an article, plus whether the current user reacted to it.
 */
public class StatModel implements Serializable {
    public int numReaction;
    public int numComment;
    /** Counts as display text. */
    public String reactionDisplay;
    public String commentDisplay;
    public boolean isLike;
}
