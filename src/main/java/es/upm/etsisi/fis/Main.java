/*
 * Runs one console match: it asks for the player's name, builds a Usuario that reads and writes
 * through the view, and hands it to the controller with fresh score and shot templates. When the
 * match returns, it prints the first score stored on the player.
 */
package es.upm.etsisi.fis;

import es.upm.etsisi.fis.controller.ControladorPartida;
import es.upm.etsisi.fis.model.Movimiento;
import es.upm.etsisi.fis.model.Puntuacion;
import es.upm.etsisi.fis.model.Usuario;
import es.upm.etsisi.fis.vista.VistaControladoraPartida;

import java.util.Scanner;

/**
 * Starts one match of the console player against the machine.
 */
public class Main {

    public static void main(String[] args) {
        // One Scanner on System.in is shared by the controller and the view, so both read from a
        // single input stream.
        Scanner scanner = new Scanner(System.in);
        ControladorPartida controlador = ControladorPartida.getInstance(scanner);
        VistaControladoraPartida vista = new VistaControladoraPartida(scanner);

        vista.printMessage("Introduce tu nombre");
        Usuario usuario = new Usuario(vista.seleccionaAccionParaRealizar(), vista);

        controlador.crearPartida(usuario, new Puntuacion(), new Movimiento());

        // get(0) throws IndexOutOfBoundsException if the match left no score on the user, since
        // the list starts empty.
        vista.printMessage("Puntuación de " + usuario.getNombre() + ": " + usuario.getPuntuaciones().get(0).getPuntos());
    }
}
