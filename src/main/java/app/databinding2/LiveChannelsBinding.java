/*
 * Binds the live channels screen to a LiveViewModel, reaching its views through fields of
 * LiveChannelsBindingBase. The constructor creates eight PositionClickListeners with ids 1 to 8,
 * and executeBindings attaches one to each of eight buttons when bit 2 of mDirtyFlags is set. A
 * click comes back through onPositionClick with that id, which picks one callback on the view
 * model's current view, for example showSearch for 7 or toggleChannelFavorite for 1. No observable
 * fields are registered, so no value changes flow into the views here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.snaplive.R;

import app.base.BaseViewModel;
import app.live.LiveViewCallbacks;
import app.live.LiveViewModel;
import app.view.click.PositionClickListener;

public class LiveChannelsBinding extends LiveChannelsBindingBase implements PositionClickListener.ItemClickCallback {
    public final ConstraintLayout mRootView;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    /**
     * Bit 1 is set by setVariable when a view model arrives, and bit 2 marks the listeners as
     * needing attachment. The -1 initial value is replaced by 2 in the constructor.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewIdsMap;

    static {
        // Maps a layout id to its slot in the views array that mapBindings fills. Slot 0 is the root, and
        // slots 1 to 8 are the buttons, which are not listed here. Slots 9 to 22 are the views
        // listed below.
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.player_view, 9);
        sViewIdsMap.put(R.id.player_view_extra, 10);
        sViewIdsMap.put(R.id.rv_categories, 11);
        sViewIdsMap.put(R.id.rv_sub_categories, 12);
        sViewIdsMap.put(R.id.channel_search_view, 13);
        sViewIdsMap.put(R.id.rv_channels, 14);
        sViewIdsMap.put(R.id.functions_buttons, 15);
        sViewIdsMap.put(R.id.channel_details_layout, 16);
        sViewIdsMap.put(R.id.iv_channel_image, 17);
        sViewIdsMap.put(R.id.channelName, 18);
        sViewIdsMap.put(R.id.egp_title, 19);
        sViewIdsMap.put(R.id.resolution_txt, 20);
        sViewIdsMap.put(R.id.input_key, 21);
        sViewIdsMap.put(R.id.rv_epg_list, 22);
    }

    public LiveChannelsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 23 covers root slot 0, button slots 1 to 8 and the fourteen mapped slots 9 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, LiveChannelsBinding.sViewIdsMap));
    }

    private LiveChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // A local field count of 0 means no observable slots, which matches onFieldChange never
        // reporting a change. The views are passed positionally, so the slot picked for each
        // argument decides which base field each view lands in. The eight button slots go in the
        // order 6, 4, 1, 2, 8, 5, 7, 3.
        super(bindingComponent, root, 0, (Button) views[6], (Button) views[4], (Button) views[1], (Button) views[2],
                (Button) views[8], (Button) views[5], (Button) views[7], (Button) views[3], (ConstraintLayout) views[16],
                (TextView) views[18], (SearchView) views[13], (TextView) views[19], (LinearLayout) views[15], (TextView) views[21],
                (ImageView) views[17], (PlayerView) views[9], (PlayerView) views[10], (TextView) views[20],
                (ListView) views[11], (ListView) views[14], (RecyclerView) views[22], (ListView) views[12]);

        // Clears the tags that mapBindings used to locate the eight buttons.
        this.btnPlay.setTag(null);
        this.btnPause.setTag(null);
        this.btnNext.setTag(null);
        this.btnPrevious.setTag(null);
        this.btnRewind.setTag(null);
        this.btnForward.setTag(null);
        this.btnSubtitles.setTag(null);
        this.btnSettings.setTag(null);

        this.mRootView = (ConstraintLayout) views[0];
        this.mRootView.setTag(null);
        
        // Stores this binding on the root under the library's dataBinding key, so it can be found
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // Each id here is the sourceId that onPositionClick later switches on, so mCallback7 leads
        // to case 7 and mCallback1 to case 1.
        this.mCallback7 = new PositionClickListener(this, 7);
        
        this.mCallback5 = new PositionClickListener(this, 5);
        
        this.mCallback3 = new PositionClickListener(this, 3);
        
        this.mCallback1 = new PositionClickListener(this, 1);
        
        this.mCallback2 = new PositionClickListener(this, 2);
        
        this.mCallback8 = new PositionClickListener(this, 8);
        
        this.mCallback6 = new PositionClickListener(this, 6);
        
        this.mCallback4 = new PositionClickListener(this, 4);
        // Only the listener-wiring bit is pending, so the first run of executeBindings attaches the click
        // listeners.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Reads the view model at click time, so a model set after the listeners were attached still
     * gets the clicks. With no model, or an id outside 1 to 8, the click does nothing. Each case
     * casts the model's view to LiveViewCallbacks, so that view must implement it.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        BaseViewModel viewModel;
        switch(sourceId) {
            case 7:
                viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if(hasViewModel) {
                    ((LiveViewCallbacks) viewModel.getView()).showSearch();
                }
                break;
            case 8:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    ((LiveViewCallbacks) viewModel.getView()).enterDualView();
                }
                break;
            case 6:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    ((LiveViewCallbacks) viewModel.getView()).showTrackSelection();
                }
                break;
            case 5:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    ((LiveViewCallbacks) viewModel.getView()).cycleResizeMode();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    ((LiveViewCallbacks) viewModel.getView()).showGuide();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    ((LiveViewCallbacks) viewModel.getView()).playCatchUp();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    ((LiveViewCallbacks) viewModel.getView()).toggleChannelLock();
                }
                break;
            case 1:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    ((LiveViewCallbacks) viewModel.getView()).toggleChannelFavorite();
                }
                break;
        }
    }

    /**
     * Only variable id 1 is accepted; any other id returns false and leaves the view model
     * unchanged. Setting bit 1 schedules a pass, but the listeners need no re-attachment because
     * they read this.viewModel when clicked.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (LiveViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
            
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        
		long dirtyFlags;
        // Takes and clears all bits under the lock, so a concurrent setVariable schedules a fresh
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 2 attaches listeners. A pass caused by setVariable alone sees dirtyFlags 1, so
        // 1 & 2 is 0 and nothing is re-attached.
        if((dirtyFlags & 2L) != 0L) {
            this.btnPlay.setOnClickListener(this.mCallback6);
            this.btnPause.setOnClickListener(this.mCallback4);
            this.btnNext.setOnClickListener(this.mCallback1);
            this.btnPrevious.setOnClickListener(this.mCallback2);
            this.btnRewind.setOnClickListener(this.mCallback8);
            this.btnForward.setOnClickListener(this.mCallback5);
            this.btnSubtitles.setOnClickListener(this.mCallback7);
            this.btnSettings.setOnClickListener(this.mCallback3);
        }
    }

    /**
     * Stays true while any bit is set, for example the constructor's bit 2 before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no registered observables no slot can change, so this always reports false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localFieldChanged = false;
        
        return localFieldChanged;
    }
}
