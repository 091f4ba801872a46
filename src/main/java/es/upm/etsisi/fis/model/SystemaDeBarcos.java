/*
 * Randomly lays out four ships of lengths 4, 3, 3 and 2 on a 10x10 grid and returns, for each ship
 * name, the set of {x, y} cells it occupies. placeShips drives the process: it clears the shared
 * static board, creates a fresh Random and calls placeShip once per ship, largest first. placeShip
 * draws random origins until canPlaceShip accepts one, then marks those cells on the board so
 * later ships avoid them. If one ship needs more than a million draws, placeShip throws and
 * placeShips restarts the whole layout.
 */
package es.upm.etsisi.fis.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

public class SystemaDeBarcos {

    private static final int BOARD_SIZE = 10;
    /**
     * Occupancy grid shared by every call: 1 marks a cell taken by a ship already placed in the
     * current attempt, 0 a free cell.
     */
    private static final int[][] board = new int[BOARD_SIZE][BOARD_SIZE];
    private static Random rand;

    public static HashMap<String, HashSet<int[]>> placeShips() {
        HashMap<String, HashSet<int[]>> shipPositions = new HashMap<>();
        // A RuntimeException from placeShip abandons the partial layout; on the next attempt, put
        // replaces the entries already in shipPositions because the same four keys are used again.
        while (true) {
            try{
                // each attempt starts from an empty board
                for (int[] fila : board) {
                    Arrays.fill(fila, 0);
                }
                // placeShip reads the static rand, so it has to be assigned before the first
                // placeShip call.
                rand = new Random();
                placeShip("Portaviones", 4, shipPositions);
                placeShip("Acorazado", 3, shipPositions);
                placeShip("Submarino", 3, shipPositions);
                placeShip("Patrullero", 2, shipPositions);
                return shipPositions;
            } catch (RuntimeException ignored) {

            }
        }
    }

    private static void placeShip(String shipType, int shipSize, HashMap<String, HashSet<int[]>> shipPositions) {
        boolean placed = false;
        int control=0;
        while (!placed) {
            boolean horizontal = rand.nextBoolean();
            int x = rand.nextInt(BOARD_SIZE);
            int y = rand.nextInt(BOARD_SIZE);

            if (canPlaceShip(x, y, shipSize, horizontal)) {
                HashSet<int[]> positions = new HashSet<>();
                for (int i = 0; i < shipSize; i++) {
                    // Horizontal ships grow along the first index x and vertical ones along y, so
                    // a horizontal size-3 ship at (2,5) covers (2,5), (3,5) and (4,5).
                    int newX = horizontal ? x + i : x;
                    int newY = horizontal ? y : y + i;
                    board[newX][newY] = 1;
                    positions.add(new int[]{newX, newY});
                }
                shipPositions.put(shipType, positions);
                placed = true;
            }

            // Every draw counts, successful or not, which bounds the search when the remaining
            // free space cannot fit the ship.
            control++;
            if(control > 1000000){
                throw new RuntimeException();
            }
        }
    }

    private static boolean canPlaceShip(int x, int y, int shipSize, boolean horizontal) {
        // The bounds are checked before the loop so it never indexes past 9: a horizontal size-4
        // ship at x=7 needs 7+4=11>10 and is rejected, while at x=6 it fits.
        if (horizontal && x + shipSize > BOARD_SIZE) {
            return false;
        }
        if (!horizontal && y + shipSize > BOARD_SIZE) {
            return false;
        }

        for (int i = 0; i < shipSize; i++) {
            int newX = horizontal ? x + i : x;
            int newY = horizontal ? y : y + i;
            if (board[newX][newY] == 1) {
                return false;
            }
        }
        return true;
    }

    public static void main(String[] args) {
        HashMap<String, HashSet<int[]>> result = placeShips();

        for (String ship : result.keySet()) {
            System.out.println(ship + ":");
            for (int[] pos : result.get(ship)) {
                System.out.println("[" + pos[0] + ", " + pos[1] + "]");
            }
        }
    }
}
