package app.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sellevel.dailymessage.Activity.ImageViewActivity;

/**
 * Asks the owning activity for the next page once each time the list's last item comes into view.
 */
public class ImageViewActivityBase extends RecyclerView.OnScrollListener {

    public final ImageViewActivity activity;
    /**
     * The item count at which the next page was last asked for, so one reached end asks once.
     */
    public int countAtEnd = -1;

    public ImageViewActivityBase(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = recyclerView.getAdapter().getItemCount();
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (count > 0 && count != countAtEnd && lastVisible == count - 1) {
            countAtEnd = count;
            ImageViewActivity.showProgress(activity);
        }
    }
}
