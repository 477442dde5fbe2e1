package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 値のテーブルを表すインターフェース。
 */
public interface ValueTable {
    /**
     * 指定されたIDに対応する値を取得します。
     *
     * @param valueID 値のID。
     */
    @NotNull String getString(int valueID);

    /**
     * 指定されたIDに対応する値が存在するか。
     *
     * @param valueID 値のID。
     */
    boolean hasValue(int valueID);

    @NotNull String getLabel(int valueID);
}
