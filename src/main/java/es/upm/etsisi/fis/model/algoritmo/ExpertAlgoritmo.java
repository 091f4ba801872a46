/*
 * Chooses the next shot from a board view like the one Tablero.getTablero produces, where 'I' is a
 * hit on a ship still afloat and '?' is an untried cell. It collects the 'I' cells in row-major
 * order. For the first of them that has an untried orthogonal neighbour, it fires at one of those
 * neighbours at random. If no hit has such a neighbour, it falls back to selectRandomTarget, a
 * uniform pick over all '?' cells that returns null when none are left.
 */
package es.upm.etsisi.fis.model.algoritmo;

import java.util.ArrayList;
import java.util.Random;

public class ExpertAlgoritmo implements Algoritmo {

    private final Random rand = new Random();
    private static final int[] ships = {4,3,3,2};
    @Override
    public int[] getNextAttack(char[][] tableroOpuesto) {
        ArrayList<int[]> availableTargets = new ArrayList<>();
        ArrayList<int[]> impactedAreas = new ArrayList<>();

        for (int i = 0; i < tableroOpuesto.length; i++) {
            for (int j = 0; j < tableroOpuesto[i].length; j++) {
                if (tableroOpuesto[i][j] == 'I') {
                    impactedAreas.add(new int[]{i, j});
                }
            }
        }

        // Only the earliest hit that has a free neighbour is used, which keeps attention on one
        // ship: with hits at (0,0) and (5,5), shots go next to (0,0) until all of its neighbours
        // have been tried.
        if (!impactedAreas.isEmpty()) {
            for (int[] impact : impactedAreas) {
                int i = impact[0];
                int j = impact[1];

                ArrayList<int[]> adjacentTargets = new ArrayList<>();
                addIfValid(i - 1, j, tableroOpuesto, adjacentTargets);
                addIfValid(i + 1, j, tableroOpuesto, adjacentTargets);
                addIfValid(i, j - 1, tableroOpuesto, adjacentTargets);
                addIfValid(i, j + 1, tableroOpuesto, adjacentTargets);

                if (!adjacentTargets.isEmpty()) {
                    return adjacentTargets.get(rand.nextInt(adjacentTargets.size()));
                }
            }
        }

        return selectRandomTarget(tableroOpuesto);
    }

    private void addIfValid(int x, int y, char[][] tableroOpuesto, ArrayList<int[]> availableTargets) {
        // The column bound is taken from row 0, so all rows are assumed to be the same length;
        // cells off the edge or already shot are not added.
        if (x >= 0 && x < tableroOpuesto.length && y >= 0 && y < tableroOpuesto[0].length && tableroOpuesto[x][y] == '?') {
            availableTargets.add(new int[]{x, y});
        }
    }

    public int[] selectRandomTarget(char[][] tableroOpuesto) {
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
