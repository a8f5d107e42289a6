/*
 * Holds a package name paired with an integer priority and carries them across a Parcel.
 * MdmApplicationManager stores each bundle as a name:priority entry and rebuilds bundles by
 * splitting at the last colon.
 */
package com.brivavio.mdm.application;

import android.os.Parcel;
import android.os.Parcelable;

public final class PackageBundle implements Parcelable {
	private String mPackageName = null;
	private int mPriority = -1;

	public PackageBundle(String name, int priority) {
		mPackageName = name;
		mPriority = priority;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public int getPriority() {
		return mPriority;
	}

	public void setPriority(int priority) {
		mPriority = priority;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PackageBundle> CREATOR = new Parcelable.Creator<PackageBundle>() {
		@Override
		public PackageBundle createFromParcel(Parcel in) {
			return new PackageBundle(in);
		}

		@Override
		public PackageBundle[] newArray(int size) {
			return new PackageBundle[size];
		}
	};

	/**
	 * Writes the name and then the priority. The Parcel constructor reads them back in this same
	 * order, so the two must change together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mPackageName);
		dest.writeInt(mPriority);
	}

	/**
	 * CREATOR calls this constructor to rebuild a bundle on the receiving side.
	 */
	public PackageBundle(Parcel in) {
		mPackageName = in.readString();
		mPriority = in.readInt();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		sb.append("mPackageName = " + mPackageName);
		sb.append(" mPriority = " + mPriority);
		sb.append(']');
		return sb.toString();
	}
}
