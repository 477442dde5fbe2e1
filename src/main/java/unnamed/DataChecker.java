package unnamed;

public final class DataChecker {
    public static final boolean isMatched(ElementEntry value) {
        return compareValues(value);
    }

    private static final boolean compareValues(ElementEntry value) {
        Value valueOf;
        Value value2 = value.getValue();
        ComparableValue comparableValue = null;
        if (value2 instanceof ComparableValue) {
            valueOf = value2;
        } else {
            valueOf = null;
        }
        if (valueOf instanceof ComparableValue) {
            comparableValue = (ComparableValue) valueOf;
        }
        if (comparableValue == null) {
            return false;
        }
        int typeId = comparableValue.getLeft().getTypeId();
        int typeId2 = comparableValue.getRight().getTypeId();
        if (typeId == typeId2) {
            return false;
        }
        return true;
    }
}
