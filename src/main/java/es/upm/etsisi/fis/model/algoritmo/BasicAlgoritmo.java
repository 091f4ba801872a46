/*
 * Picks the next shot uniformly at random among the cells still shown as '?' (not yet shot) on the
 * opponent's view board, and returns {row, column}, or null once no such cell remains.
 */
package es.upm.etsisi.fis.model.algoritmo;

import java.util.ArrayList;
import java.util.Random;

public class BasicAlgoritmo implements Algoritmo {
    private final Random rand = new Random();
    @Override
    public int[] getNextAttack(char[][] tableroOpuesto){
        ArrayList<int[]> availableTargets = new ArrayList<>();

        for (int i = 0; i < tableroOpuesto.length; i++) {
            for (int j = 0; j < tableroOpuesto[i].length; j++) {
                if (tableroOpuesto[i][j] == '?') {
                    availableTargets.add(new int[]{i, j});
                }
            }
        }

        if (availableTargets.isEmpty()) return null;
        return availableTargets.get(rand.nextInt(availableTargets.size()));
    }
}
