/*
 * Wraps one double coin amount, given at construction and changeable through setCoin.
 */
package com.data.qingdd.Model;

public class CoinBus {
    private  double Coin;

    public CoinBus(double coin) {
        Coin = coin;
    }

    public double getCoin() {
        return Coin;
    }

    public void setCoin(double coin) {
        Coin = coin;
    }
}
