/*
 * RecyclerView adapter over one mixed list of image items and native ads from two ad libraries.
 * getItemViewType maps each entry's class to a view type: 1 for UnifiedNativeAd, 2 for the
 * com.facebook.ads NativeAd, and 0 for anything else. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder picks its branch by holder class and casts the entry, so these
 * three methods must stay in step. Image tiles get an ImageItemClickListener that reads context,
 * title and interAd back from this adapter.
 */
package app.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.ImageItem;

import com.bumptech.glide.Glide;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Roundimageview.RoundedImageView;
import com.sellevel.dailymessage.Utility.RealInterAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	public String title;
    private static final int FACEBOOK_AD_TYPE = 2;
    /**
     * Entries are ImageItem, UnifiedNativeAd or NativeAd objects. The constructor replaces this
     * empty list with the caller's list object itself.
     */
    public List<Object> items = new ArrayList();
    public RealInterAd interAd;


	public NativeAdsAdapter(Context context, ArrayList<Object> items, String title, RealInterAd ad) {
		this.context = context;
        this.items = items;
        this.interAd = ad;
        this.title = title;
	}
	
	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		Object recyclerViewItem = this.items.get(position);
        if (recyclerViewItem instanceof UnifiedNativeAd) {
            return 1;
        }
        // Any entry that is neither ad class becomes type 0 and is later cast to ImageItem in
        // onBindViewHolder.
        return recyclerViewItem instanceof NativeAd ? FACEBOOK_AD_TYPE : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if (viewType == 1) {
			return new UnifiedAdViewHolder(inflater.inflate(R.layout.native_admob, parent, false));
		}
		if (viewType == FACEBOOK_AD_TYPE) {
			return new NativeAdViewHolder((NativeAdLayout) inflater.inflate(R.layout.native_facebook, parent, false));
		}
		return new ImageViewHolder(inflater.inflate(R.layout.image_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Object item = this.items.get(position);
		if (holder instanceof UnifiedAdViewHolder) {
			// Only the headline text is filled by hand; setNativeAd then binds the ad to the whole
			// UnifiedNativeAdView.
			UnifiedNativeAdView adView = ((UnifiedAdViewHolder) holder).adView;
			((TextView) adView.getHeadlineView()).setText(((UnifiedNativeAd) item).getHeadline());
			adView.setNativeAd((UnifiedNativeAd) item);
		} else if (holder instanceof NativeAdViewHolder) {
			NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
			NativeAd nativeAd = (NativeAd) item;
			adHolder.titleView.setText(nativeAd.getAdvertiserName());
			adHolder.ctaButton.setText(nativeAd.getAdCallToAction());
			// The title and call-to-action button are the views passed as clickable. The layout,
			// media and icon views go in as the ad's container and assets.
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(adHolder.titleView);
			clickableViews.add(adHolder.ctaButton);
			nativeAd.registerViewForInteraction(adHolder.adLayout, adHolder.mediaView, adHolder.iconView, clickableViews);
		} else {
			ImageItem image = (ImageItem) item;
			ImageView imageView = ((ImageViewHolder) holder).imageView;
			Glide.with(context).load(image.message).into(imageView);
			// position is the index in the mixed list, ads included, and it becomes the zoom
			// screen's "order" extra.
			imageView.setOnClickListener(new ImageItemClickListener(this, position, image));
		}
	}
	
	/**
	 * Registers the media, headline and call-to-action asset views once per holder, then sizes the
	 * card. As an inner class, the holder can read the adapter's context for the screen width.
	 */
	public class UnifiedAdViewHolder extends RecyclerView.ViewHolder {
        public UnifiedNativeAdView adView;
        public CardView card;
        
        public UnifiedAdViewHolder(View view) {
            super(view);
            adView = (UnifiedNativeAdView) view.findViewById(R.id.ad_view);
            card = (CardView) view.findViewById(R.id.card);
            adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
            
            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            
            ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
            // Width is 30% of the screen width, and height is widthPixels × 0.25 / 0.75, one third
            // of it. On a 1080-pixel-wide screen the card is 324 by 360 pixels.
            layoutParams.width = (int) (0.3 * context.getResources().getDisplayMetrics().widthPixels);
            layoutParams = card.getLayoutParams();
            layoutParams.height = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.25 / 0.75);
        }
    }
	
	/**
	 * Looks up the layout's media, title, call-to-action and icon views once, for onBindViewHolder
	 * to fill and register.
	 */
	public class NativeAdViewHolder extends RecyclerView.ViewHolder {
	        public NativeAdLayout adLayout;
	        public MediaView mediaView;
	        public TextView titleView;
	        public Button ctaButton;
	        public MediaView iconView;
	        
	        public NativeAdViewHolder(NativeAdLayout adLayout) {
	            super(adLayout);
	            this.adLayout = adLayout;
	            mediaView = (MediaView) adLayout.findViewById(R.id.native_ad_media);
	            titleView = (TextView) adLayout.findViewById(R.id.native_ad_title);
	            ctaButton = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);
	            iconView = (MediaView) adLayout.findViewById(R.id.native_ad_icon);
	        }
    }

    /**
     * The image tile gets the same 30%-wide, one-third-tall size as the unified ad card, so tiles
     * and those ad cards match.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder
    {
        public RoundedImageView imageView;

        public ImageViewHolder(View v)
        {
            super(v);
            imageView = (RoundedImageView)v.findViewById(R.id.nt_image);
            
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = (int)(0.3*context.getResources().getDisplayMetrics().widthPixels);
            
            final ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
            layoutParams1.height = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.25 / 0.75);
        }
    }
}
