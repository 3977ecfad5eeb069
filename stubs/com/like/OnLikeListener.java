/*
 * Stand-in for the com.like (LikeButton) library, written from this app's calls: told when a tap
 * on a LikeButton turns it on or off.
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
