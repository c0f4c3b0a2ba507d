// Stand-in: the optimiser's string-concatenation helper, under the name the code uses (d(sb, a, b) = sb.append(a).append(b).toString()).
package l1;

public final class a_2 {

    private a_2() {
    }

    public static String d(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
