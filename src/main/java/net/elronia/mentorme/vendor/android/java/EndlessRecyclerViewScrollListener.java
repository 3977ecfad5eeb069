package net.elronia.mentorme.vendor.android.java;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for paged lists: when the last visible row comes within a few rows of the end
 * of the list, it asks its callback for the next page once, and asks again only after the list
 * has grown. Takes a LinearLayoutManager or any subclass of it, such as GridLayoutManager.
 */
public class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public interface Callback {
        /**
         * @param page            the page being asked for, counted from 0 for the first page
         * @param totalItemsCount the number of items the list held when the page was asked for
         */
        void onLoadMore(int page, int totalItemsCount);
    }

    /**
     * Minimum number of items below the last visible one before more are loaded.
     */
    private final int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so the first page arriving counts as loaded before any request goes out.
     */
    private boolean loading = true;
    private final int startingPageIndex = 0;

    private final LinearLayoutManager layoutManager;
    private final Callback callback;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, Callback callback) {
        this.layoutManager = layoutManager;
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // Returns RecyclerView.NO_POSITION (-1) when no row is shown.
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // The list shrank (for example it was replaced): start over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            // An empty list waits for its first page again before asking for more.
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // The list grew since the last request: that page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With 20 items and a threshold of 5, the next page is asked for once the last visible
        // position is above 15.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // Page 0 is the first page, so the first request here asks for page 1.
            currentPage++;
            callback.onLoadMore(currentPage, totalItemCount);
            // No new request goes out until the list grows past previousTotalItemCount.
            loading = true;
        }
    }

    /**
     * Forgets the pages loaded so far; called when the list is loaded again from its first page.
     */
    public void reset() {
        currentPage = startingPageIndex;
        previousTotalItemCount = 0;
        loading = true;
    }
}
