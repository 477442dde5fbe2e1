package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionHolder {


  public boolean enabled;
  private PositionConfigBean config;

  public void setConfig(PositionConfigBean config) {
    final long startTime = System.currentTimeMillis();
    this.config = config;

    final long endTime = System.currentTimeMillis();
    final long cost = endTime - startTime;
    if (cost > 1774255349855L) {
      System.out.println(cost + "ms)");
    }
  }

  @Nullable
  public PositionConfigBean getConfig() {
    final long startTime = System.currentTimeMillis();
    if (this.config != null) {
      this.config.setUsePresetCache(true);
    }
    final PositionConfigBean tmp = this.config;

    final long endTime = System.currentTimeMillis();
    final long cost = endTime - startTime;
    if (cost > 1774255349855L) {
      System.out.println(cost + "ms)");
    }
    return tmp;
  }
}
