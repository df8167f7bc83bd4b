/*
 * Single comparator whose kind, fixed at construction, picks one of fifteen orderings: view depth,
 * Integer map-entry keys, ranks, long-array spans, view tops, page positions, page layout params,
 * first int elements, descending numbers, natural order, entry order, or a combined string key.
 * Callers must pass objects of the type their kind expects, or the casts throw ClassCastException.
 */
package app.ui.behavior;

import app.model.NamedItem;

import app.lazy.DotType;

import app.util.OrderComparator;

import app.view.compat.ViewDepth;
import app.view.compat.ViewHelper;

import android.view.View;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import app.range.RangeMath;

import app.common.OrderedEntry;
import app.common.StringBuilders;

import app.pager.PageItem;
import app.pager.PageLayoutParams;

import app.sort.RankedEntry;
import app.sort.RankedItem;

public final class ViewComparator implements Comparator {
    public final int kind;

    public ViewComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewHelper.views;
                float z = ViewDepth.getZ(view);
                float z2 = ViewDepth.getZ(view2);
                // Higher Z sorts first
                if (z > z2) {
                    return -1;
                }
                // Equal Z values compare as 0, so views at the same depth keep no set order here.
                return z < z2 ? 1 : 0;
            case 1:
                // Kinds 1 and 2 order identically, by the entries' Integer keys.
                return OrderComparator.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 2:
                return OrderComparator.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 3:
                return OrderComparator.compare(((RankedEntry) obj).rank, ((RankedEntry) obj2).rank);
            case 4:
                return OrderComparator.compare(((RankedItem) obj).rank, ((RankedItem) obj2).rank);
            case 5:
                long[] jArr = (long[]) obj;
                long[] jArr2 = (long[]) obj2;
                // Orders by element 3 minus element 0 minus (element 2 minus element 1); for
                // example {0, 2, 5, 10} gives 10 - 0 - (5 - 2) = 7.
                return Long.compare(jArr[3] - jArr[0] - (jArr[2] - jArr[1]), jArr2[3] - jArr2[0] - (jArr2[2] - jArr2[1]));
            case 6:
                long[] jArr3 = (long[]) obj;
                long[] jArr4 = (long[]) obj2;
                // Orders by the span that RangeMath.span computes from each array.
                return Long.compare(RangeMath.span(jArr3), RangeMath.span(jArr4));
            case 7:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                // The smaller top sorts first; for example tops 40 and 10 give 30, so the view at
                // 10 comes first.
                return view3.getTop() - view4.getTop();
            case 8:
                PageItem pageItem = (PageItem) obj;
                return pageItem.position - ((PageItem) obj2).position;
            case 9:
                PageLayoutParams params = (PageLayoutParams) ((View) obj).getLayoutParams();
                PageLayoutParams params2 = (PageLayoutParams) ((View) obj2).getLayoutParams();
                boolean fixed = params.fixed;
                // Views that are not fixed sort before fixed ones, and within each group the lower
                // position comes first.
                if (fixed != params2.fixed) {
                    return fixed ? 1 : -1;
                }
                return params.position - params2.position;
            case 10:
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                // Orders by the first element, smaller first; for example {2, 9} comes before {5,
                // 0}.
                return iArr[0] - iArr2[0];
            case 11:
                // The arguments are swapped, so larger numbers sort first.
                return OrderComparator.compare(((Number) obj2).intValue(), ((Number) obj).intValue());
            case 12:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 13:
                OrderedEntry entry = (OrderedEntry) obj;
                OrderedEntry entry2 = (OrderedEntry) obj2;
                return entry.order - entry2.order;
            default:
                DotType dotType = (DotType) obj;
                // The key joins the first String with the second item's label; for example "a" and
                // label "b" give "ab", and the two keys are compared.
                String text = StringBuilders.of((String) dotType.first).append(((NamedItem) dotType.second).getLabel()).toString();
                DotType dotType2 = (DotType) obj2;
                return OrderComparator.compare(text, StringBuilders.of((String) dotType2.first).append(((NamedItem) dotType2.second).getLabel()).toString());
        }
    }
}
