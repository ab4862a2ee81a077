package j.r;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class j_2 {

    /**
     * A modifiable list of the array's items.
     */
    public static <T> List<T> c(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
