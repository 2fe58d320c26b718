// Stand-in for the chart library's highlight: callers only pass a null array of it, so it has no members.
package unnamed;

public class Highlight {
}
