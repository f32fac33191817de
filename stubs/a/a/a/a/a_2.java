// Stand-in for the base fragment under the obfuscated name that HomeFragment and HistoryFragment extend: a
// support library Fragment (android.support.v4.a.l).
package a.a.a.a;

public class a_2 extends android.support.v4.a.l {
}
