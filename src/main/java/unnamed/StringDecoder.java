/*
 * Builds string constants at class load by turning int arrays into text through decode. The first
 * three come from field initializers and the other five are assigned in the static block. decode
 * XORs every element with 0x76 and keeps the result as one char.
 */
package unnamed;

public abstract class StringDecoder {

    public static final String STRING_1 = decode(new int[]{23, 6, 6, 41, 21, 25, 24, 16, 31, 17, 88, 28, 5, 25, 24});

    public static final String STRING_2 = decode(new int[]{23, 6, 6, 41, 2, 19, 14, 2, 88, 28, 5, 25, 24});

    public static final String STRING_3 = decode(new int[]{18, 2, 3, 24, 24, 19, 26, 88, 3, 5, 19, 4, 41, 31, 18});

    public static final String STRING_4;

    public static final String STRING_5;

    public static final String STRING_6;

    public static final String STRING_7;

    public static final String STRING_8;

    static {

        decode(new int[]{23, 5, 5, 19, 2, 5, 89});

        decode(new int[]{88, 18, 19, 14});

        // Field initializers and the static block run in source order, so the first three
        // constants are already set here. Each of the remaining five finals is assigned exactly
        // once.
        STRING_4 = decode(new int[]{21, 25, 24, 2, 19, 24, 2});

        STRING_5 = decode(new int[]{17, 4, 6, 21, 88, 18, 2, 3, 24, 24, 19, 26, 88, 21, 25, 27, 88, 20, 4});

        STRING_6 = decode(new int[]{66, 66, 69});

        STRING_7 = decode(new int[]{59, 48, 29, 1, 51, 1, 47, 62, 61, 25, 44, 63, 12, 28, 70, 53, 55, 39, 47, 63, 61, 25, 44, 63, 12, 28, 70, 50, 55, 39, 21, 50, 39, 17, 55, 51, 4, 89, 21, 49, 28, 28, 28, 51, 4, 4, 39, 51, 2, 7, 70, 33, 68, 51, 64, 32, 55, 64, 17, 23, 17, 5, 34, 38, 5, 24, 89, 7, 47, 69, 51, 59, 21, 46, 62, 32, 62, 0, 67, 12, 4, 46, 6, 44, 38, 36, 47, 25, 63, 61, 27, 36, 19, 38, 12, 29, 39, 34, 47, 53, 79, 55, 53, 37, 18, 49, 37, 66, 63, 25, 19, 24, 48, 46, 56, 68, 47, 15, 14, 51, 53, 55, 75, 75});

        STRING_8 = decode(new int[]{18, 71, 79, 16, 79, 64, 79, 16, 18, 65, 65, 18, 69, 66, 16, 64});


    }

    /**
     * Each element becomes exactly one char, so the output has the same length as the array. The
     * char cast keeps only the low 16 bits of a result; for example, an element 0x77 becomes char
     * 1.
     */
    public static String decode(int[] numericSeq) {

        StringBuilder stringBuilder = new StringBuilder();

        for (int codePoint : numericSeq) {
            stringBuilder.append((char) (codePoint ^ 0x76));
        }

        return stringBuilder.toString();
    }

}
