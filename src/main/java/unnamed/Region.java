package unnamed;

import androidx.annotation.IntRange;

public class Region {
  public int startX;
  public int startY;
  @IntRange(from = 0)
  public int width;

  @IntRange(from = 0)
  public int height;


  public Region(int startX, int startY, @IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    this.startX = startX;
    this.startY = startY;
    this.width = width;
    this.height = height;
  }
}
