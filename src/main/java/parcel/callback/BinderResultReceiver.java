/*
 * Carries a result callback across a Parcel as a binder. Writing an instance creates a
 * ReceiverStub as mBinder if there is none and writes its binder; reading builds an instance whose
 * mBinder is the IResultReceiver for that binder. When the other side calls send on the stub, the
 * result goes to deliverResult, posted through mHandler when one is set and otherwise called
 * directly on the thread that received the binder call.
 */
package parcel.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class BinderResultReceiver implements Parcelable {
	public static final Parcelable.Creator<BinderResultReceiver> CREATOR;
	public final Handler mHandler = null;
	/**
	 * Set by the Parcel constructor; asInterface gives null for a null binder, and writeToParcel
	 * then fills it with a new stub.
	 */
	public IResultReceiver mBinder;

	public class ReceiverStub extends IResultReceiver.Stub {
		@Override
		public void send(int resultCode, Bundle resultData) {
			if (mHandler != null) {
				mHandler.post(new ResultDispatch(resultCode, resultData));
			} else {
				BinderResultReceiver.this.deliverResult(resultCode, resultData);
			}
		}
	}

	public class ResultDispatch implements Runnable {
		public final Bundle resultData;
		public final int resultCode;

		public ResultDispatch(int resultCode, Bundle resultData) {
			this.resultCode = resultCode;
			this.resultData = resultData;
		}

		@Override
		public void run() {
			BinderResultReceiver.this.deliverResult(this.resultCode, this.resultData);
		}
	}

	public BinderResultReceiver(Parcel in) {
		mBinder = IResultReceiver.Stub.asInterface(in.readStrongBinder());
	}

	public void deliverResult(int resultCode, Bundle resultData) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The lock makes concurrent writes create at most one stub, so every parcel written from
		// this instance carries the same binder.
		synchronized (this) {
			if (this.mBinder == null) {
				this.mBinder = new ReceiverStub();
			}
			dest.writeStrongBinder(this.mBinder.asBinder());
		}
	}

	static {
        // The Parcelable framework uses CREATOR to rebuild instances; newArray returns an array
        // whose slots are all null.
        CREATOR = new Creator() {
			@Override
			public BinderResultReceiver createFromParcel(Parcel in) {
				return new BinderResultReceiver(in);
			}

			@Override
			public BinderResultReceiver[] newArray(int size) {
				return new BinderResultReceiver[size];
			}
		};
    }
}
