package unnamed;

public class Color2 {
    public static final Color2 WHITE = new Color2(1.0f, 1.0f, 1.0f);
    public static final Color2 BLACK = new Color2(0.0f, 0.0f, 0.0f);
    public static final Color2 BLUE = new Color2(0.0f, 0.0f, 1.0f);
    public static final Color2 GREEN = new Color2(0.0f, 1.0f, 0.0f);
    public static final Color2 RED = new Color2(1.0f, 0.0f, 0.0f);
    public float b = 0.0f;
    public float g = 0.0f;
    public float r = 0.0f;

    public Color2() {
    }

    public void setRgb(float r2, float g2, float b2) {
        this.r = r2;
        this.g = g2;
        this.b = b2;
    }

    public void copyFrom(Color2 color) {
        this.r = color.r;
        this.g = color.g;
        this.b = color.b;
    }

    public Color2(float r2, float g2, float b2) {
        this.r = r2;
        this.g = g2;
        this.b = b2;
    }
}
