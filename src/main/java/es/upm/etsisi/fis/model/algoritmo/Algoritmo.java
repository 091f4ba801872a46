package es.upm.etsisi.fis.model.algoritmo;

/**
 * Chooses the next shot from the opponent's view built by Tablero.getTablero.
 */
public interface Algoritmo {
    /**
     * metodo que establece cual es el siguiente ataque a realizar
     * @param tableroOpuesto tablero donde se ven los ataques realizados
     * @return la posicion donde piensa que debe atacar
     */
    public int[] getNextAttack(char[][] tableroOpuesto);
}
