/*
 * Plain mutable record of text, count, rank, weight and link fields, with no behaviour of its own.
 */
package app.model;

public final class ProductRecord {
    public String label;
    public String code;
    public String category;
    public int count;
    public String summary;
    public String detail;
    public int rank;
    public double weight;
    public String imageUrl;
    public String link;
}
