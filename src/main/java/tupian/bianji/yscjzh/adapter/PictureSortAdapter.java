/*
 * Shows pictures whose order is the shared items list, and lets the user reorder them by dragging
 * or delete them. setupTouchHelper must be called with the RecyclerView to enable this: a tap goes
 * to the listener and a long press starts a drag. During a drag, onMove reorders items in place
 * and onChildDraw reports the delete zone near the bottom and removes the item there. clearView
 * resets the listener's state and rebinds every row so the shown numbers follow the new order.
 */
package tupian.bianji.yscjzh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.zilnxh.aipaao.ouuf.R;

import java.util.ArrayList;
import java.util.Collections;

import tupian.bianji.yscjzh.entity.PictureSortModel;
import tupian.bianji.yscjzh.util.OnRecyclerItemClickListener;

public class PictureSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The caller's list is stored as is, so reorders and deletions change that list and getItems
     * returns the same object.
     */
    private final ArrayList<PictureSortModel> items;
    /**
     * Optional; each use checks it for null first.
     */
    private ItemActionListener itemListener;
    private final ItemTouchHelper touchHelper;
    /**
     * Set to true in getAnimationDuration. onChildDraw removes an item only while it is true, and
     * resetDragState clears it.
     */
    private boolean dragging;

    public PictureSortAdapter(Context context, ArrayList<PictureSortModel> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        touchHelper = new ItemTouchHelper(new DragCallback());
    }

    /**
     * Tells the listener that nothing is in the delete zone and the drag is over, then clears the
     * flag so another removal needs it set again.
     */
    private void resetDragState() {
        if (null != itemListener) {
            itemListener.onDeleteZoneChanged(false);
            itemListener.onDragStateChanged(false);
        }
        dragging = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setupTouchHelper(RecyclerView recyclerView) {
        // Long press is handled by the click listener below rather than by the helper, because
        // isLongPressDragEnabled returns false.
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // The whole list is passed so the listener can find the tapped entry from the
                // holder's position.
                if (null != itemListener) itemListener.onItemClick(holder, items);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                touchHelper.startDrag(holder);
            }
        });
    }

    public ArrayList<PictureSortModel> getItems() {
        return items;
    }

    public void addItems(ArrayList<PictureSortModel> models) {
        items.addAll(models);
        // The start index is the new size minus the added count. For example, 3 items plus 2 new
        // gives size 5, so the range starts at 3 and covers 2 rows.
        notifyItemRangeInserted(getItemCount() - models.size(), models.size());
    }

    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PictureViewHolder) holder).bind();
    }

    @NonNull
    @Override
    @SuppressLint("InflateParams")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout root's layout params are not applied.
        return new PictureViewHolder(inflater.inflate(R.layout.item_picture_sort, null));
    }

    /**
     * Receives taps, entering and leaving the delete zone, and the start and end of a drag.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, ArrayList<PictureSortModel> items);

        void onDeleteZoneChanged(boolean isIn);

        void onDragStateChanged(boolean isDragging);
    }

    private class PictureViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final QMUIFrameLayout layout;
        private final TextView text;

        public PictureViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.qfl_item);
            image = itemView.findViewById(R.id.iv_item);
            text = itemView.findViewById(R.id.tv_item);
        }

        @SuppressLint("SetTextI18n")
        public void bind() {
            // The number shown is 1-based and read at bind time: position 0 shows "1", because
            // position + 1 is added as ints before the string join.
            final int position = getLayoutPosition();
            Glide
                    .with(context)
                    .load(items.get(position).getPath())
                    .into(image);
            text.setText(position + 1 + "");
            // The corner radius is applied again on every bind, as 5 dp in pixels.
            layout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        }
    }

    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            // Turned off because drags start only through startDrag in setupTouchHelper's
            // long-press handler.
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A grid can drag in all four directions, while other layout managers drag only up and
            // down. The swipe flags are 0, so swiping is off.
            int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager ?
                    ItemTouchHelper.LEFT |
                            ItemTouchHelper.UP |
                            ItemTouchHelper.RIGHT |
                            ItemTouchHelper.DOWN
                    : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            final int fromPosition = viewHolder.getAdapterPosition();
            final int toPosition = target.getAdapterPosition();
            // Swapping neighbours one step at a time shifts every item in between by one. For
            // example, moving 1 to 3 in [A,B,C,D] gives [A,C,D,B].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            // Returning true tells ItemTouchHelper the move was applied.
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            resetDragState();
            // Posted so the full rebind runs after clearView returns. It refreshes the 1-based
            // numbers, which notifyItemMoved leaves unchanged on the moved rows.
            new Handler().post(PictureSortAdapter.this::notifyDataSetChanged);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only the start of a drag is reported here; resetDragState reports the end.
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState &&
                    null != itemListener) itemListener.onDragStateChanged(true);
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Without a listener, the method returns before the delete-zone check and before
            // super.onChildDraw.
            if (null == itemListener) return;
            // This is the delete zone. For example, with a height of 1000, an item bottom of 300
            // and dp2px returning 150, any dY of 550 or more counts as inside it.
            if (dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - QMUIDisplayHelper.dp2px(context, 60)) {
                itemListener.onDeleteZoneChanged(true);
                // Removal needs dragging to be true, so merely passing into the zone only reports
                // it to the listener.
                if (dragging) {
                    // Hidden before removal. The else branch treats an INVISIBLE view as a sign
                    // that the drag ended.
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    int position = viewHolder.getLayoutPosition();
                    items.remove(position);
                    notifyItemRemoved(position);
                    resetDragState();
                    // Returns without calling super.onChildDraw, so the removed view is not drawn
                    // at its offset.
                    return;
                }
            } else {
                if (View.INVISIBLE == viewHolder.itemView.getVisibility())
                    itemListener.onDragStateChanged(false);
                itemListener.onDeleteZoneChanged(false);
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // Sets the flag that onChildDraw needs before it removes anything; the default
            // duration is returned unchanged.
            dragging = true;
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        /**
         * Left empty because getMovementFlags gives no swipe directions.
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    }
}
