// Stand-in backend: runs the server alone for manual tries (curl -x 127.0.0.1:<port> http://www.mall.example/...).
package server;

public class Main {
    public static void main(String[] args) throws InterruptedException {
        StubServer.start();
        Thread.currentThread().join();
    }
}
