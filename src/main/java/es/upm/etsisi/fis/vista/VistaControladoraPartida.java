/*
 * Console view for a game: it reads whole lines from one Scanner for level and action choices,
 * prints the turn holder and two boards side by side, and shows instructions, messages, errors on
 * standard error, and an Enter pause. The board printer gets both boards and both player names
 * from an IPartida.
 */
package es.upm.etsisi.fis.vista;

import es.upm.etsisi.fis.model.IPartida;

import java.util.Scanner;

public class VistaControladoraPartida {

    /**
     * Every read here consumes the next line of this one Scanner, so the order of calls decides
     * which input each method gets.
     */
    protected final Scanner scanner;


    public VistaControladoraPartida(Scanner escanerIn) {
        this.scanner = escanerIn;
    }

    public String seleccionaNivelMaquina(){
        return scanner.nextLine();
    }

    public String seleccionaAccionParaRealizar() {
        return scanner.nextLine();
    }

    public void pintapartida(IPartida p) {
        System.out.println("Turno de : " + p.getTurnoName());
        var tableros = p.getTableros();
        // The board at index 0 is drawn on the left under the current turn's name, and index 1 on
        // the right under the opposing name.
        var propio = tableros.get(0);
        var enemigo = tableros.get(1);
        pintaTablerosLadoALado(propio, enemigo, p.getTurnoName(), p.getTurnoOpuestoName());
    }

    private void pintaTablerosLadoALado(char[][] tableroDueño, char[][] tableroOpuesto, String turnoName, String turnoOpuestoName) {
        String primerNombreRecRell = turnoName + "";
        // Names longer than 8 become their first 5 characters plus "...", exactly 8 wide, so
        // "Alexandra" prints as "Alexa...". Shorter names are padded with spaces to 8. A null name
        // prints as "null".
        if (primerNombreRecRell.length() > 8) {
            primerNombreRecRell = primerNombreRecRell.substring(0, 5) + "...";
        }
        while (primerNombreRecRell.length() < 8) {
            primerNombreRecRell += " ";
        }
        String segundoNombreRecRell = turnoOpuestoName + "";
        if (segundoNombreRecRell.length() > 8) {
            segundoNombreRecRell = segundoNombreRecRell.substring(0, 5) + "...";
        }
        while (segundoNombreRecRell.length() < 8) {
            segundoNombreRecRell += " ";
        }
        System.out.println("Tablero " + primerNombreRecRell + "    Tablero " + segundoNombreRecRell);
        System.out.println("  0 1 2 3 4 5 6 7 8 9         0 1 2 3 4 5 6 7 8 9");
        // Rows follow the left board's length, so the right board needs at least as many rows.
        for (int i = 0; i < tableroDueño.length; i++) {
            StringBuilder linea = new StringBuilder(i + " ");
            for (int j = 0; j < tableroDueño[i].length; j++) {
                linea.append(tableroDueño[i][j]).append(" ");
            }
            linea.append("      ").append(i).append(" ");
            for (int j = 0; j < tableroOpuesto[i].length; j++) {
                linea.append(tableroOpuesto[i][j]).append(" ");
            }
            System.out.println(linea.toString());
        }
    }

    public void pintaInstrucciones() {
        System.out.println("El juego consiste en hundir los 4 barcos del tablero del contrincante");
        System.out.println("Cada tablero contiene:");
        System.out.println("- Un Portaaviones de 4 casillas");
        System.out.println("- Una Patrullera de 2 casillas");
        System.out.println("- Un Acorazado de 3 Casillas");
        System.out.println("- Un Submarino de 3 Casillas");
        System.out.println("Buena Suerte!!!!");
    }

    public void printMessage(String mensaje) {
        System.out.println(mensaje);
    }

    public void printError(String mensaje_error) {
        System.err.println(mensaje_error);
    }

    public void espera() {
        System.out.println("Presiona Enter para continuar...");
        // Reads and discards one line, blocking until Enter.
        scanner.nextLine();
    }
}
