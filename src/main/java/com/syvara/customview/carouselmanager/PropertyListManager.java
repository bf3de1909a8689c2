/*
 * Shows property cards as a vertical stack of square children whose position and size follow an
 * exponential curve of one scroll offset. setAdapter supplies the data, a refresh flag and a
 * progress loader. onLayout rebuilds the cards from the adapter when needed and sizes them, and
 * every dispatchDraw repositions them from scroll and advances any fling. Touch goes first to a
 * GestureDetector whose scroll and fling callbacks move scroll; other events go to the card under
 * the finger, found through per-card rectangles from layoutChildren. Taps on a card, its map or
 * its static image report that card's index to the item click listener.
 */
package com.syvara.customview.carouselmanager;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nineoldandroids.view.ViewHelper;
import com.syvara.R;
import com.syvara.activity.PropertyListActivity;
import com.syvara.customview.CustomTextView;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;
import com.syvara.utils.ProgressLoader;

import java.util.ArrayList;

public class PropertyListManager extends FrameLayout implements GestureDetector.OnGestureListener {

    /**
     * One hit rectangle per child, in this view's coordinates, reallocated in onLayout and filled
     * in layoutChildren; index i matches child i.
     */
    Rect[] childTouchRect;
    /**
     * Receives every touch event first; this view is its listener, so onScroll and onFling below
     * decide whether an event counts as a scroll.
     */
    GestureDetector gestureDetector = new GestureDetector(this);

    Scroller scroller;
    PropertyListAdapter adapter;
    OnItemClickListener onItemClickListener;
    /**
     * Vertical scroll position in pixels, kept between 0 and getMaxScroll(); every card's offset
     * and scale is derived from it.
     */
    int scroll = 0;
    /**
     * When true, the next layout pass rebuilds all cards even if the child count already matches;
     * it is cleared as soon as that rebuild starts.
     */
    boolean refresh = false;
    ProgressLoader progressLoader;
    PropertyListActivity propertyListActivity;

    public PropertyListManager(Context context) {
        super(context);
        initPropertyList();
    }

    public PropertyListManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPropertyList();
    }

    public PropertyListManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPropertyList();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PropertyListManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPropertyList();
    }

    private void initPropertyList() {
        scroller = new Scroller(getContext());
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PropertyListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Must be called before a layout pass with a non-null progressLoader, because onLayout and
     * initChildren call its DismissProgress. Nothing here requests a layout, so the new adapter
     * takes effect on the next pass.
     */
    public void setAdapter(PropertyListAdapter adapter,boolean refresh,ProgressLoader progressLoader,PropertyListActivity propertyListActivity) {
        this.adapter = adapter;
        this.refresh = refresh;
        this.progressLoader = progressLoader;
        this.propertyListActivity = propertyListActivity;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        // refresh children
        if (refresh || getChildCount() != adapter.getCount() ) {
            refresh = false;
            initChildren();
        } else {
            progressLoader.DismissProgress();
        }

        // init layout
        childTouchRect = new Rect[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            // Each card is laid out as a square whose side is the content width, e.g. 1080 wide
            // with 24 padding each side gives 1032 by 1032; its on-screen position comes only from
            // translation and scale in layoutChildren.
            getChildAt(i).layout(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getWidth() - getPaddingLeft() - getPaddingRight());
            childTouchRect[i] = new Rect();
        }
    }

    /**
     * Discards all cards and inflates one per adapter entry; the adapter's count must not exceed
     * its list's size, or get(i) throws.
     */
    private void initChildren() {
        removeAllViews();
        final ArrayList<PropertyDetailsDataModel> arrayPropertyDetails = adapter.getArrayPropertyDetails();

        for (int i = 0; i < adapter.getCount(); i++) {
            final PropertyDetailsDataModel currentPropertyDetails = arrayPropertyDetails.get(i) ;
            final View view = View.inflate(getContext(), R.layout.item_property_list, null); // WARNING: no parent !!

            final LinearLayout borderView = (LinearLayout) view.findViewById(R.id.llBorder) ;
            final LinearLayout propertyDataView = (LinearLayout) view.findViewById(R.id.llPropertyData);
            final LinearLayout addPropertyView = (LinearLayout) view.findViewById(R.id.llAddProperty);
            final FrameLayout headerView = (FrameLayout) view.findViewById(R.id.flHeader);
            final FrameLayout staticImageView = (FrameLayout) view.findViewById(R.id.flStaticImage);
            final MapView mapView = (MapView) view.findViewById(R.id.map);
            final FloatingActionButton editPropertyButton = (FloatingActionButton) view.findViewById(R.id.fltBtn) ;
            final CustomTextView tvTitle = (CustomTextView) view.findViewById(R.id.tvTitle);
            final CustomTextView tvAgent = (CustomTextView) view.findViewById(R.id.tvAgent);
            final CustomTextView tvRent = (CustomTextView) view.findViewById(R.id.tvRent);
            final CustomTextView tvLeaseExpiry = (CustomTextView) view.findViewById(R.id.tvLeaseExpiry);
            final CustomTextView tvTentant = (CustomTextView) view.findViewById(R.id.tvTentant);
            final CustomTextView tvPoints = (CustomTextView) view.findViewById(R.id.tvPoints);
            final CustomTextView tvCurrentValue = (CustomTextView) view.findViewById(R.id.tvCurrentValue);
            final CustomTextView tvGrowthRate = (CustomTextView) view.findViewById(R.id.tvGrowthRate);
            final CustomTextView tvbenchmarkRent = (CustomTextView) view.findViewById(R.id.tvbenchmarkRent);

            // Titles fall back to "NA" when the address is null or empty, for data cards and the
            // add card alike.
            tvTitle.setText(!TextUtils.isEmpty(currentPropertyDetails.getAddress()) ? currentPropertyDetails.getAddress():"NA");

            // the last entry is the "add property" card
            if(arrayPropertyDetails.size()-1 == i){
                // The add card hides the data block, shows the add block over a fixed home image
                // with margins, and gets no edit button, map or image click handler; only the
                // whole-card listener below reports its index.
                propertyDataView.setVisibility(View.GONE);
                addPropertyView.setVisibility(View.VISIBLE);
                staticImageView.setBackgroundResource(R.drawable.img_home);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) getResources().getDimension(R.dimen.margin_02);
                layoutParams.setMargins(margin,margin,margin ,margin);
                staticImageView.setLayoutParams(layoutParams);
                editPropertyButton.setVisibility(View.GONE);
            }else {
                editPropertyButton.setVisibility(View.VISIBLE);
                // getColour must be non-null; an empty string keeps the layout's default colours,
                // and any other value must be a form Color.parseColor accepts, or it throws.
                if(!currentPropertyDetails.getColour().equals("")){
                    borderView.setBackgroundColor(Color.parseColor(currentPropertyDetails.getColour()));
                    headerView.setBackgroundColor(Color.parseColor(currentPropertyDetails.getColour()));
                    headerView.setAlpha(0.8f);
                }
                tvAgent.setText(!TextUtils.isEmpty(currentPropertyDetails.getAgent_name()) ? currentPropertyDetails.getAgent_name():"NA");
                // Rent shows "$0" when null, while current value, growth rate and benchmark rent
                // below are concatenated without a fallback.
                tvRent.setText("$"+(currentPropertyDetails.getRent() == null ? "0" : currentPropertyDetails.getRent()));
                tvLeaseExpiry.setText(currentPropertyDetails.getLease_expiring() == null || currentPropertyDetails.getLease_expiring().equals("") ? "NA" : currentPropertyDetails.getLease_expiring());
                tvTentant.setText(currentPropertyDetails.getTenant() == null || currentPropertyDetails.getTenant().equals("") ? "NA" : currentPropertyDetails.getTenant());
                tvPoints.setText(currentPropertyDetails.getPoints_to_date() == null || currentPropertyDetails.getPoints_to_date().equals("") ? "0" : currentPropertyDetails.getPoints_to_date());
                tvCurrentValue.setText("$"+currentPropertyDetails.getCurrent_value());
                tvGrowthRate.setText(currentPropertyDetails.getGrowth_rate()+" %");
                tvbenchmarkRent.setText("$"+currentPropertyDetails.getBenchmark_rent());

                propertyDataView.setVisibility(View.VISIBLE);
                addPropertyView.setVisibility(View.GONE);
                if (mapView != null) {

                    // The map view gets onCreate with no saved state before getMapAsync is called
                    // on it.
                    mapView.onCreate(null);
                    // This is a final copy of the loop index so the callback reports this card's
                    // position.
                    final int index = i;
                    mapView.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            // Each map gets one marker at the property's coordinates, titled with
                            // the tenant, hides the map toolbar and centres the camera there at
                            // zoom 12.
                            MapsInitializer.initialize(getContext());
                            googleMap.getUiSettings().setMapToolbarEnabled(false);
                            LatLng location = new LatLng(currentPropertyDetails.getLatitude(),currentPropertyDetails.getLongitude());
                            googleMap.addMarker(new MarkerOptions().position(location).title(currentPropertyDetails.getTenant()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)));
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location,12.0f));

                            // A tap on the map is reported as a tap on this card, with the same
                            // index as the whole-card listener.
                            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                                @Override
                                public void onMapClick(LatLng latLng) {
                                    if (onItemClickListener != null) onItemClickListener.onItemClick(view, index);
                                }
                            });

                        }
                    });

                    staticImageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) onItemClickListener.onItemClick(view, index);
                        }
                    });
                }
            }

            // Each card gets its own layer: a hardware layer from KitKat on, a software layer
            // below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // Inserting at index i keeps child order equal to list order, which layoutChildren's
            // offsets and the topmost-first hit test depend on.
            addView(view, i, generateDefaultLayoutParams());

            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(view, index);
                }
            });
        }

        // Dismisses the loader once all cards are built, including when the adapter is empty.
        progressLoader.DismissProgress();
    }

    /**
     * Offset is (childHeight - childWidth) times 2 to the power (i*childWidth -
     * scroll)/childWidth, and scale is 1.9 - 2^(-offset/(childHeight - childWidth)/10). With
     * content 1000 wide and 1600 high at scroll 0, card 0 gets offset 600 and scale about 0.967,
     * card 1 offset 1200 and scale about 1.029. At scroll 1000, card 0 moves to 300 at about 0.934
     * and card 1 to 600 at about 0.967, so scrolling pulls later cards up and shrinks them.
     */
    private void layoutChildren() {

        int childWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int childHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        for (int i = 0; i < getChildCount(); i++) {
            int offset;
            float scale;
            offset = (int) ((childHeight - childWidth) * Math.pow(2, (i * childWidth - scroll) / (float) childWidth));
            scale = (float) (-Math.pow(2, (-offset) / (float) (childHeight - childWidth) / 10f) + 1.9f);

            // Left and top are the card's translated corner. Right is (content width + left
            // padding) times scale, and bottom is (content width + top padding + offset) times
            // scale; dispatchTouchEvent tests points against this and subtracts its corner from
            // event coordinates.
            childTouchRect[i].set(
                    getPaddingLeft(),
                    getPaddingTop() + offset,
                    (int) ((getWidth() - getPaddingLeft() - getPaddingRight() + getPaddingLeft()) * scale),
                    (int) ((getWidth() - getPaddingLeft() - getPaddingRight() + getPaddingTop() + offset) * scale)
            );

            // Cards are placed with translation and scale through ViewHelper instead of being laid
            // out again.
            ViewHelper.setTranslationX(
                    getChildAt(i),
                    getPaddingLeft()
            );
            ViewHelper.setTranslationY(
                    getChildAt(i),
                    getPaddingTop() + offset
            );
            ViewHelper.setScaleX(
                    getChildAt(i),
                    scale
            );
            ViewHelper.setScaleY(
                    getChildAt(i),
                    scale
            );
        }
    }

    /**
     * One content width of scroll moves the stack by one card step, so the limit is (count - 1)
     * widths, e.g. 4 cards 1000 wide give 3000. With no children it is negative, and onScroll's
     * clamp then yields 0.
     */
    private int getMaxScroll() {
        return (getChildCount() - 1) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Cards are repositioned from scroll before drawing. requestLayout then schedules another
        // layout pass, so onLayout runs again after each draw and reallocates childTouchRect.
        // doScrolling runs after drawing and posts the next frame while a fling is active.
        layoutChildren();
        requestLayout();
        super.dispatchDraw(canvas);
        doScrolling();
    }


    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // scrolling
        if (gestureDetector.onTouchEvent(event)) {
            // cancel children touch
            for (int i = getChildCount() - 1; i >= 0; i--) {
                // Each child gets an ACTION_CANCEL copy, shifted by its rectangle, so a press it
                // had started ends once the gesture becomes a scroll or fling.
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                cancelEvent.offsetLocation( // absolute -> relative coordinates
                        -childTouchRect[i].left,
                        -childTouchRect[i].top
                );
                getChildAt(i).dispatchTouchEvent(cancelEvent);
            }

            return true; // scrolling
        }
        // tapping
        else {
            // cancel flinging if any
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                // A new touch stops a running fling, so the stack halts under the finger.
                forceFinished();
            }
            // dispatch touch event to the children under the touch point, topmost first
            for (int i = getChildCount() - 1; i >= 0; i--) {
                // Children are tested from the last index down, so the card drawn on top wins; the
                // first one that consumes the event ends the search.
                if (childTouchRect[i].contains((int) event.getX(), (int) event.getY())) {
                    MotionEvent newEvent = MotionEvent.obtain(event);
                    newEvent.offsetLocation( // absolute -> relative coordinates
                            -childTouchRect[i].left,
                            -childTouchRect[i].top
                    );
                    if (getChildAt(i).dispatchTouchEvent(newEvent)) return true;
                }
            }
        }

        // Returns true even when no card handled the event, so this view keeps receiving the rest
        // of the gesture.
        return true;
    }


    @Override
    public boolean onDown(MotionEvent e) { return false; }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the previous finger position minus the current one, so dragging up 50
        // pixels adds 50. The sum is clamped, e.g. 2980 + 50 with a 3000 limit gives 3000.
        scroll = (int) Math.max(0, Math.min(scroll + distanceY, getMaxScroll()));
        // if view moves, refresh
        postInvalidate();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) { }
    @Override
    public boolean onSingleTapUp(MotionEvent e) { return false; }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The velocity is negated so that an upward fling, which has a negative velocityY,
        // increases scroll.
        startScrolling(-velocityY);
        return true;
    }

    /**
     * Starts a Scroller fling on the y axis from the current scroll with unbounded limits.
     * doScrolling clamps each step into range, and postInvalidate starts the draw loop that
     * advances it.
     */
    public void startScrolling(float speed) {
        scroller.fling(
                0, scroll,
                0, (int) speed,
                0, 0,
                Integer.MIN_VALUE, Integer.MAX_VALUE
        );
        // if view moves, refresh
        postInvalidate();
    }

    @Override
    public void onLongPress(MotionEvent e) { }

    /**
     * Advances the fling one step per draw; computeScrollOffset returns false once the fling ends,
     * so no further frame is posted.
     */
    private void doScrolling() {
        if (scroller.isFinished()) return;
        boolean more = scroller.computeScrollOffset();
        scroll = Math.max(0, Math.min(scroller.getCurrY(), getMaxScroll()));
        // if view moves, refresh
        if (more) postInvalidate();
    }

    /**
     * True while the Scroller still has an unfinished fling.
     */
    boolean isFlinging() {
        return !scroller.isFinished();
    }

    /**
     * Stops the fling where it is; scroll keeps the last value doScrolling set.
     */
    void forceFinished() {
        if (!scroller.isFinished()) scroller.forceFinished(true);
    }

    /**
     * position is the card's index in the adapter's list, the same for whole-card, map and image
     * taps.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
