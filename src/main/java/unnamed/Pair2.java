package unnamed;

/**
 * Immutable holder; instances come only from of(), and either element may be null.
 */
public final class Pair2<A, B> {
    private final A first;
    private final B second;

    // The constructor is private
    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    // Static factory method to create a new pair
    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    // Getters for the first and second values
    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    // Implementation of equals() method (value equality of both elements)
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Exact class match, so a subclass instance never equals a Pair2 even with equal elements.
        if (getClass() != obj.getClass()) return false;
        Pair2<?, ?> other = (Pair2<?, ?>) obj;
        // Null elements compare equal to null, so Pair2.of(null, null) equals another
        // Pair2.of(null, null).
        if (first == null) {
            if (other.first != null) return false;
        } else if (!first.equals(other.first)) return false;
        if (second == null) {
            return other.second == null;
        } else return second.equals(other.second);
    }

    // Implementation of hashCode() method (based on element hash codes)
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null hashes as 0, matching equals; for elements hashing to 2 and 3 the result is (31 * 1
        // + 2) * 31 + 3 = 1026.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }
}
