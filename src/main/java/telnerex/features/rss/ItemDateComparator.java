package telnerex.features.rss;

import de.nava.informa.core.ItemIF;

import java.util.Comparator;

/**
 * Orders feed items by item date or found date, ascending unless reversed.
 */
public class ItemDateComparator implements Comparator<ItemIF> {
    private boolean reverseOrder;
    private boolean useFoundDate;
    
    public ItemDateComparator(){
        this(false, false);
    }
    
    public ItemDateComparator(boolean reverse){
        this(reverse, false);
    }
    
    /**
     * @param reverse - reverse order, if true - sort descending otherwise by ascending
     * @param useFoundDate - compare by found date instead of item date
     */
    public ItemDateComparator(boolean reverse, boolean useFoundDate){
        this.reverseOrder = reverse;
        this.useFoundDate = useFoundDate;
    }
    
    public int compare(ItemIF i1, ItemIF i2) {
        // An item that lacks the chosen date comes before every dated one (after them when
        // reversed); two undated items count as equal (0).
        int retVal = 0;
        if(useFoundDate){
            if(i1.getFound() != null && i2.getFound() != null) 
                retVal = i1.getFound().compareTo(i2.getFound());
            else
                retVal = Boolean.compare(i2.getFound() == null, i1.getFound() == null);
        }
        else {
            if(i1.getDate() != null && i2.getDate() != null)
                retVal = i1.getDate().compareTo(i2.getDate());
            else
                retVal = Boolean.compare(i2.getDate() == null, i1.getDate() == null);
        }
        if(reverseOrder) retVal *= -1;  // if reverse order multiply by -1

        return retVal;
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    /**
     * Changing either flag while a sort is using this comparator makes that sort's order
     * inconsistent.
     */
    public void setReverseOrder(boolean reverse) {
        this.reverseOrder = reverse;
    }

    public boolean isUseFoundDate() {
        return useFoundDate;
    }

    /**
     * set use found date flag. If true - items are compared by found date, otherwise by item date
     */
    public void setUseFoundDate(boolean useFoundDate) {
        this.useFoundDate = useFoundDate;
    }
}
