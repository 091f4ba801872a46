package es.upm.etsisi.fis.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import lombok.Getter;

/**
 * One player's 10x10 grid of cells. Each ship is one Nave object shared by all of its cells.
 */
public class Tablero {
    /**
     * Must equal SystemaDeBarcos' size, because its positions index casillas directly.
     */
    private static final int BOARD_SIZE = 10;
    /**
     * Constante para pintar en el tablero el agua
     */
    private static final char SIMBOLO_AGUA = 'A';

    /**
     * Constante para pintar en el tablero el impacto a un barco
     */
    private static final char SIMBOLO_IMPACTO = 'I';

    /**
     * Constante para pintar en el tablero el impacto desconocido
     */
    private static final char SIMBOLO_DUDA = '?';

    /**
     * Constante para pintar en el tablero el hundimiento de un barco
     */
    private static final char SIMBOLO_HUNDIDO = 'H';

    /**
     * Atributo para indicar a quien pertenece al tablero
     * un usuario
     *
     */
    @Getter
    private IJugador pertenece;

    @Getter
    private Casilla[][] casillas;

    public Tablero(IJugador usuariologued) {
        casillas = new Casilla[BOARD_SIZE][BOARD_SIZE];
        pertenece = usuariologued;
        for(int i=0;i<BOARD_SIZE;i++){
            for(int j=0;j<BOARD_SIZE;j++){
                casillas[i][j] = new Casilla();
            }
        }
        HashMap<String, HashSet<int[]>> posicionBarcos = SystemaDeBarcos.placeShips();
        Nave navePosicionar = null;
        // One Nave per entry is assigned to every cell of that ship. impacta and reparaNave rely
        // on that shared identity when they compare with ==.
        for(Map.Entry<String, HashSet<int[]>> entry : posicionBarcos.entrySet()){
            navePosicionar = null;
            switch (entry.getKey()){
                case "Portaviones":
                    navePosicionar = new Portaviones();
                    break;
                case "Acorazado":
                    navePosicionar = new Acorazado();
                    break;
                case "Submarino":
                    navePosicionar = new Submarino();
                    break;
                case "Patrullero":
                    navePosicionar = new Patrullero();
                    break;
            }
            for(int[] tag:entry.getValue())
            {
                casillas[tag[0]][tag[1]].setContenida(navePosicionar);
            }
        }
        // Prints ship positions only when the environment variable debug is exactly "true".
        if(System.getenv("debug")!=null && System.getenv("debug").equals("true")){
            for (String ship : posicionBarcos.keySet()) {
                System.out.println(ship + ":");
                for (int[] pos : posicionBarcos.get(ship)) {
                    System.out.println("[" + pos[0] + ", " + pos[1] + "]");
                }
            }
        }
    }

    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }

    /**
     * Returns true as soon as one occupied cell holds a ship that is still alive. The !viva
     * conditions stop both loops there. A board with no ships gives false.
     */
    public boolean tieneNaveViva(){
        boolean viva = false;
        for(int i=0;i<BOARD_SIZE && !viva;i++){
            for(int j=0;j<BOARD_SIZE && !viva;j++){
                if(casillas[i][j].getContenida()!=null)
                    viva = casillas[i][j].getContenida().estaViva();
            }
        }
        return viva;
    }

    /**
     * View of this board for the opponent. Unhit cells show '?' even when they hold a ship. Hit
     * water shows 'A', a hit on a floating ship 'I', and a sunk ship 'H'. The algorithms look for
     * '?' and 'I'.
     */
    public char[][] getTablero(){
        char [][] salida = new char[BOARD_SIZE][BOARD_SIZE];
        Casilla act = null;
        char salidaC = SIMBOLO_AGUA;
        for(int i=0;i<BOARD_SIZE;i++){
            for(int j=0;j<BOARD_SIZE;j++){
                act = casillas[i][j];
                salidaC = SIMBOLO_AGUA;
                if(act.isImpactada()){
                    if(act.getContenida()!=null){
                        if(act.getContenida().estaViva()){
                            salidaC = SIMBOLO_IMPACTO;
                        } else {
                            salidaC = SIMBOLO_HUNDIDO;
                        }
                    } else salidaC = SIMBOLO_AGUA;
                } else {
                    salidaC = SIMBOLO_DUDA;
                }

                salida[i][j]=salidaC;
            }
        }
        return salida;
    }

    /**
     * metodo que comprueba la accion de impactar a una posicion y returna
     * lo que ha ocurrido en ese ataque
     * @param ataqueNuevo nuevo ataque a la casilla
     * @return hundido, tocado o agua dependiendo
     */
    public String impacta(int[] ataqueNuevo) {
        // ataqueNuevo is {row, column}, and both must be 0..9 or the array access throws.
        Nave impactada = null;
        boolean viva = false;
        // The hit is marked before the scan, so the current cell already counts as hit when
        // deciding whether the ship is sunk.
        casillas[ataqueNuevo[0]][ataqueNuevo[1]].setImpactada(true);
        if(casillas[ataqueNuevo[0]][ataqueNuevo[1]].getContenida()!=null){
            impactada = casillas[ataqueNuevo[0]][ataqueNuevo[1]].getContenida();
            viva = false;
            for(int i=0;i<BOARD_SIZE;i++){
                for(int j=0;j<BOARD_SIZE;j++){
                    if(casillas[i][j].getContenida()!=null && casillas[i][j].getContenida()==impactada && !casillas[i][j].isImpactada()){
                        viva = true;
                    }
                }
            }
            // Sunk only when no cell of this ship is left unhit. Hitting a cell of an already sunk
            // ship calls hundir again and returns HUNDIDO again.
            if(!viva){
                impactada.hundir();
                return "HUNDIDO!!!! " + impactada.getName();
            } else return "TOCADO!!";
        } else {
            return "AGUA :(";
        }
    }

    /**
     * metodo que returna el objeto nave que se se encuentra en la casilla
     * @param fila casilla a buscar
     * @param columna casilla a buscar
     * @return nave que se encuentra en la casilla
     */
    public Nave getNave(int fila,int columna) {
        return casillas[fila][columna].getContenida();
    }

    /**
     * metodo que repara la casillas donde se encuentra el submarino
     * @param submarino nave a reparar
     * @return cierto si se ha reparado
     */
    public boolean reparaNave(ISubmarino submarino) {
        // Clears the hit flag on every cell holding this exact object. Returns false when no cell
        // holds it.
        boolean salida = false;
        for(int i=0;i<BOARD_SIZE;i++){
            for(int j=0;j<BOARD_SIZE;j++){
                if(casillas[i][j].getContenida()==submarino){
                    casillas[i][j].setImpactada(false);
                    salida = true;
                }
            }
        }
        return salida;
    }
}
