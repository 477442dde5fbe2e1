package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class AdSlotData {

    @Nullable
    public final String label;
    public final long timestamp;
    public final List<SlotItem> items;
    public final List<SlotAttachment> attachments;
    @Nullable
    public final SlotExtra extra;

    /** Returns the index of the first item with the given id, or -1 if there is none. */
    public int indexOfId(int pId) {
        for (int i = 0, len = items.size(); i < len; i++) {
            if (items.get(i).id == pId) {
                return i;
            }
        }
        return -1;
    }

    public AdSlotData(@Nullable String label, long timestamp, List<SlotItem> statusInfoList) {
        this(label, timestamp, statusInfoList, Collections.emptyList(), null);
    }

    public AdSlotData(@Nullable String label, long timestamp, List<SlotItem> statusInfoList, List<SlotAttachment> playbackItems) {
        this(label, timestamp, statusInfoList, playbackItems, null);
    }

    public AdSlotData(@Nullable String label, long timestamp, List<SlotItem> statusInfoList, List<SlotAttachment> playbackItems, @Nullable SlotExtra adBinding) {
        this.label = label;
        this.timestamp = timestamp;
        this.items = Collections.unmodifiableList(statusInfoList);
        this.attachments = Collections.unmodifiableList(playbackItems);
        this.extra = adBinding;
    }
}
