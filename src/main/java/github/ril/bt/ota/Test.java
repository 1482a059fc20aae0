/*
 * Starting from y=1, y stays one more than a multiple of 3 and gains 3 each pass. The loop stops
 * at y=22, and the program prints x=8,y=22.
 */
package github.ril.bt.ota;

public class Test {
    public static void main(String args[]) {
        int x=1, y=1;
        while(x <= 100 && y < 20) {
            if(y%3 == 1)
                y = y + 3;
            else
                y = y - 5;
            x++;
        }
        System.out.println("x="+ x + ",y=" + y);
    }
}
