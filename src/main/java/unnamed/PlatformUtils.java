package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Enums;
import com.google.common.base.JdkPattern;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class PlatformUtils {

    /**
     * A {@link PatternCompiler} backed by {@link java.util.regex.Pattern}.
     */
    public static final class JdkPatternCompiler implements PatternCompiler {
        private JdkPatternCompiler() {}

        @Override
        public CompiledPattern compile(String pattern) {
            return new JdkPattern(Pattern.compile(pattern));
        }

        @Override
        public boolean isAvailable() {
            return true;
        }
    }

    private static final Logger logger = Logger.getLogger(PlatformUtils.class.getName());
    private static final PatternCompiler patternCompiler = createPatternCompiler();

    private PlatformUtils() {}

    private static PatternCompiler createPatternCompiler() {
        return new JdkPatternCompiler();
    }


    private static void logPatternCompilerError(ServiceConfigurationError e) {
        logger.log(Level.WARNING, "Error loading regex compiler, falling back to next option", e);
    }
    /**
     * Compiles a regular expression pattern.
     *
     * @param pattern a regular expression
     * @return a {@code CompiledPattern}
     * @throws PatternSyntaxException if {@code pattern} is an invalid regular expression
     */
    public static CompiledPattern compile(String pattern) {
        PatternValidator.validate(pattern);
        return patternCompiler.compile(pattern);
    }

    /**
     * Returns an {@code Optional} containing the enumeration constant of type {@code enumClass} that
     * is named by {@code value}, if present.
     *
     * @param enumClass the class object defining the enumeration type {@code T}
     * @param value the name of the enumeration constant to return
     * @return an {@code Optional} with the enumeration constant of type {@code T} named {@code value}
     *     or {@link Optional#absent()} if no such constant is found.
     */
    public static <T extends Enum<T>> Optional<T> getEnumIfPresent(Class<T> enumClass, String value) {
        WeakReference<? extends Enum<?>> ref = Enums.getEnumConstants(enumClass).get(value);
        return ref == null ? Optional.<T>absent() : Optional.of((T) enumClass.cast(ref.get()));
    }


    public static String formatCompactDouble(double d) {
        return String.format(Locale.ROOT, "%.4g", d);
    }

    public static void preload() {}

    /**
     * Returns {@code string} (possibly empty) with {@code null} replaced by {@code ""}.
     */
    public static String nullToEmpty(@CheckForNull String string) {
        Object o = string;
        String s = o == null ? "" : (String) o;
        return s;
    }

    public static Wrapper unwrap(Wrapper object) {
        return object.unwrap();
    }

    /** Returns system current time in nanoseconds. */
    public static long currentNanos() {
        return System.nanoTime();
    }

    /**
     * Returns {@code string} with {@code ""} replaced by {@code null}.
     */
    @CheckForNull
    public static String emptyToNull(@CheckForNull String string) {
        return isNullOrEmpty(string) ? null : string;
    }

    /**
     * Returns true if the supplied string is null or empty
     */
    public static boolean isNullOrEmpty(@CheckForNull String s) {
        boolean b = s == null || s.isEmpty();
        return b;
    }

    public static boolean isPatternCompilerAvailable() {
        boolean available = patternCompiler.isAvailable();
        return available;
    }


}
