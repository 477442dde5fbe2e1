package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * A {@link SubtitleOutput} with a single event at time zero that always presents the same list of
 * {@link Cue Cues}.
 */
public final class CueSubtitle implements SubtitleOutput {

  private final List<Cue> cues;

  public CueSubtitle(List<Cue> cues) {
    this.cues = Collections.unmodifiableList(cues);
  }

  @Override
  public long getEventTime(int index) {
    Preconditions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return timeUs < 0 ? 0 : -1;
  }
}
