package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Valid event indexes run from 0 to getEventTimeCount() - 1; getEventTime requires an index in
 * that range.
 */
public interface SubtitleOutput {
    /**
     * 返回事件时间列表中指定时间后第一个事件的索引。
     *
     * @param timeUs 比较时间。
     * @return 事件时间列表中指定时间后的第一个事件的索引。
     */
    public int getNextEventTimeIndex(long timeUs);

    /**
     * 获取事件时间列表中引用的时间数。
     *
     * @return 时间的数量。
     */
    public int getEventTimeCount();

    /**
     * 获取指定索引的事件时间。
     *
     * <p>指定的索引必须小于从{@link #getEventTimeCount()}返回的数量。</p>
     *
     * @param index 事件时间列表中的时间索引。
     * @return 该索引处的事件时间。
     */
    public long getEventTime(int index);

    /**
     * 返回指定时间要显示的字幕列表。
     *
     * @param timeUs 比较时间。
     * @return 指定时间的所有字幕。空列表意味着没有字幕应该显示。
     */
    public List<Cue> getCues(long timeUs);
}
