package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 广告单元组合接口
 */
public interface AdGroup extends AdItem2 {
    @NotNull
    List<AdItem2> getChildren();
}
