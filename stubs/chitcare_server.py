"""Stand-in for the member web service (ChitcareServices.svc), for trying the library here.

POST /ChitcareServices.svc/<Method> with a JSON object body answers {"<Method>Result": rows}:
the rows listed under <Method> in chitcare.json whose fields equal every field of the request,
compared as text. A method that the data doesn't list answers 404.
It speaks HTTPS only, with the key and certificate for m.members.example that the Maven build
makes in target/stub-tls (run mvn once first); Surefire trusts that certificate.
Usage: python3 stubs/chitcare_server.py [port]   (port 443 unless given)
"""
import json
import os
import ssl
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PREFIX = "/ChitcareServices.svc/"
HERE = os.path.dirname(os.path.abspath(__file__))
TLS = os.path.join(HERE, "..", "target", "stub-tls")

with open(os.path.join(HERE, "chitcare.json"), encoding="utf-8") as f:
    DATA = json.load(f)


def matches(row, request):
    return all(key in row and str(row[key]) == str(value) for key, value in request.items())


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        method = self.path[len(PREFIX):] if self.path.startswith(PREFIX) else None
        if method not in DATA:
            self.send_error(404)
            return
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            request = json.loads(body or b"{}")
        except ValueError:
            request = None
        if not isinstance(request, dict):
            self.send_error(400)
            return
        rows = [row for row in DATA[method] if matches(row, request)]
        reply = json.dumps({method + "Result": rows}).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 443
    tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    tls.load_cert_chain(os.path.join(TLS, "cert.pem"), os.path.join(TLS, "key.pem"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.socket = tls.wrap_socket(server.socket, server_side=True)
    print("member web service stand-in on https://127.0.0.1:%d" % port, flush=True)
    server.serve_forever()
