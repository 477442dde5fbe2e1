/*
 * Carries a list of Bundles across a Binder in pages, so no single reply has to hold the whole
 * list. The sending side wraps the list in a BundleListBinder. The receiving side calls readAll
 * with the IBinder, and each request carries the count of items already received. Each reply is a
 * run of FLAG_HAS_ITEM markers, each followed by one Bundle, and ends with RESULT_HAS_MORE or
 * RESULT_END.
 */
package unnamed;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListBinder extends Binder {

  private static final int FLAG_HAS_ITEM = 1;
  /**
   * The limit is checked before each write, so a reply can run past it by one Bundle. When the
   * reply starts empty, at least one item always goes out, which keeps paging moving forward.
   */
  private static final int MAX_PARCEL_SIZE =
      Util.SDK_INT >= Build.VERSION_CODES.R
          ? IBinder.getSuggestedMaxIpcSizeBytes()
          : 65536;

  private static final int RESULT_HAS_MORE = 2;
  private static final int RESULT_END = 0;

  /**
   * Makes one blocking transaction per page. A RemoteException is rethrown unchecked, and a null
   * Bundle fails checkNotNull.
   */
  public static ImmutableList<Bundle> readAll(IBinder binder) {
    ImmutableList.Builder<Bundle> bundleListBuilder = ImmutableList.builder();

    int startIndex = 0;
    boolean hasMore = true;
    while (hasMore) {
      Parcel dataParcel = Parcel.obtain();
      Parcel replyParcel = Parcel.obtain();
      try {
        dataParcel.writeInt(startIndex);
        try {
          binder.transact(IBinder.FIRST_CALL_TRANSACTION, dataParcel, replyParcel, 0);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }

        int flags = replyParcel.readInt();
        while (flags == FLAG_HAS_ITEM) {
          bundleListBuilder.add(Assertions.checkNotNull(replyParcel.readBundle()));
          startIndex++;
          flags = replyParcel.readInt();
        }
        // Any terminator other than RESULT_END asks for another page, starting from the updated
        // startIndex.
        hasMore = flags != RESULT_END;
      } finally {
        replyParcel.recycle();
        dataParcel.recycle();
      }
    }
    return bundleListBuilder.build();
  }

  private final ImmutableList<Bundle> bundles;

  public BundleListBinder(List<Bundle> bundles) {
    // Copying means later changes to the caller's list cannot shift items between page requests.
    this.bundles = ImmutableList.copyOf(bundles);
  }

  @Override
  public boolean onTransact(
      int code, Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case IBinder.FIRST_CALL_TRANSACTION:
        // A one-way call brings no reply parcel, and returning false reports the transaction as
        // not handled.
        if (reply == null) {
          return false;
        }
        int size = bundles.size();
        int index = data.readInt();
        while (index < size) {
          if (reply.dataSize() >= MAX_PARCEL_SIZE) {
            break;
          }
          reply.writeInt(FLAG_HAS_ITEM);
          reply.writeBundle(bundles.get(index));
          index++;
        }
        reply.writeInt(index < size ? RESULT_HAS_MORE : RESULT_END); // paginated
        return true;
      default:
        return super.onTransact(code, data, reply, flags);
    }
  }
}
