/*
 * Picks the next shot by pooling every untried orthogonal neighbour of every 'I' cell (a hit on a
 * ship not yet sunk) and choosing one of them at random. When no hit has such a neighbour, it
 * picks uniformly among all '?' cells, and it returns null once the board holds none.
 */
package es.upm.etsisi.fis.model.algoritmo;

import java.util.ArrayList;
import java.util.Random;

public class NormalAlgoritmo implements Algoritmo {
    private final Random rand = new Random();

    @Override
    public int[] getNextAttack(char[][] tableroOpuesto) {
        ArrayList<int[]> availableTargets = new ArrayList<>();

        for (int i = 0; i < tableroOpuesto.length; i++) {
            for (int j = 0; j < tableroOpuesto[i].length; j++) {
                // A '?' cell next to two hits is added once for each hit, which weights the draw:
                // with 'I' at (2,2) and (2,4), cell (2,3) is listed twice and is twice as likely
                // as any single-listed candidate.
                if (tableroOpuesto[i][j] == 'I') {
                    addIfValid(i - 1, j, tableroOpuesto, availableTargets);
                    addIfValid(i + 1, j, tableroOpuesto, availableTargets);
                    addIfValid(i, j - 1, tableroOpuesto, availableTargets);
                    addIfValid(i, j + 1, tableroOpuesto, availableTargets);
                }
            }
        }

        if (!availableTargets.isEmpty()) {
            return availableTargets.get(rand.nextInt(availableTargets.size()));
        }

        return selectRandomTarget(tableroOpuesto);
    }

    private void addIfValid(int x, int y, char[][] tableroOpuesto, ArrayList<int[]> availableTargets) {
        // The column bound comes from row 0, so the board is assumed rectangular; neighbours off
        // the edge or already shot are skipped.
        if (x >= 0 && x < tableroOpuesto.length && y >= 0 && y < tableroOpuesto[0].length && tableroOpuesto[x][y] == '?') {
            availableTargets.add(new int[]{x, y});
        }
    }

    private int[] selectRandomTarget(char[][] tableroOpuesto) {
        ArrayList<int[]> availableTargets = new ArrayList<>();

        for (int i = 0; i < tableroOpuesto.length; i++) {
            for (int j = 0; j < tableroOpuesto[i].length; j++) {
                if (tableroOpuesto[i][j] == '?') {
                    availableTargets.add(new int[]{i, j});
                }
            }
        }

        // Null means the view has no untried cell left, so callers must handle it instead of
        // indexing into the result.
        if(availableTargets.isEmpty()) return null;
        return availableTargets.get(rand.nextInt(availableTargets.size()));
    }

}
