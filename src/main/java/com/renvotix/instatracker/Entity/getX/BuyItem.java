/*
 * Holds the values for one purchasable entry: a name, an integer resource reference, a color, text
 * for amount, sales and prices, and a best-offer flag. Getters and setters read and write the
 * fields with no checks, and the three constructors differ only in the defaults they fill in.
 */
package com.renvotix.instatracker.Entity.getX;

public class BuyItem
{
    private String name;
    private Integer resourceId;
    private Integer color;
    private String amount;
    private String sales;

    private String prices;

    /**
     * Boxed, so it can be null: the two-argument constructor leaves it unset, and unboxing that
     * result of getBestflag into a boolean throws NullPointerException.
     */
    private Boolean bestflag;



    public Boolean getBestflag() {
        return bestflag;
    }

    public void setBestflag(Boolean bestflag) {
        this.bestflag = bestflag;
    }

    public BuyItem(String name, Integer resourceId, Integer color,
                   String amount, String sales, String prices,Boolean bestflag) {
        this.name = name;
        this.resourceId = resourceId;
        this.color = color;
        this.amount = amount;
        this.sales = sales;
        this.prices = prices;
        this.bestflag = bestflag;

    }

    /**
     * Short form for entries that carry only a name and a resource: color becomes 0 and the three
     * text fields become empty strings, not null.
     */
    public BuyItem(String name, Integer resourceId )
    {
        this.name = name;
        this.resourceId = resourceId;
        this.color = 0;
        this.amount = "";
        this.sales = "";
        this.prices = "";

    }

    public BuyItem(String name, Integer resourceId, Integer color,
                   String amount, String sales, String prices) {
        this.name = name;
        this.resourceId = resourceId;
        this.color = color;
        this.amount = amount;
        this.sales = sales;
        this.prices = prices;
        // Defaults to false, so items built this way never report as best unless setBestflag is
        // called later.
        this.bestflag = false;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }
}
