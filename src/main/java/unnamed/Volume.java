package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class Volume {

    private ArrayList<Chapter> secondary;
    private ArrayList<Chapter> primary;

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + getSecondary() + StringDecoder.decode("")
                + getPrimary() + StringDecoder.decode("");
    }

    @Data
    public static class Measure {
        private int width;
        private int height;
        private double scale;
        private int depth;

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + getWidth() + StringDecoder.decode("")
                    + getHeight() + StringDecoder.decode("")
                    + getScale() + StringDecoder.decode("")
                    + getDepth() + StringDecoder.decode("");
        }
    }

    @Data
    public static final class Section {
        private int size;
        private int total;
        private int rank;
        private ArrayList<Measure> measures;
        private List<String> tags;

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + getSize() + StringDecoder.decode("")
                    + getTotal() + StringDecoder.decode("")
                    + getRank() + StringDecoder.decode("")
                    + getMeasures() + StringDecoder.decode("")
                    + getTags() + StringDecoder.decode("");
        }
    }

    @NoArgsConstructor()
    @Data
    public static final class Chapter {
        private ArrayList<Section> sections;
        private String title;
        private int number;
        private String subtitle;

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + getSections() + StringDecoder.decode("")
                    + getTitle() + StringDecoder.decode("")
                    + getNumber() + StringDecoder.decode("")
                    + getSubtitle() + StringDecoder.decode("");
        }
    }

    public static final int DEFAULT_LIMIT = 5;
    public static final int MIN_LIMIT = 2;
}
