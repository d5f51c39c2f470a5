// Stand-in for Luban's compression filter (Luban is not served here): whether a path should be
// compressed. The stand-in compresses nothing either way.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
